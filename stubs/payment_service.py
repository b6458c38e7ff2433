"""Stand-in for the payment service, to try the library here; not the service itself.
Auth pages approve or decline a flwRef, requeries answer that ("pending" until then), events are
printed. Usage: python3 stubs/payment_service.py [port]"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

CHOICES = {"approve": "success", "decline": "failed"}
statuses = {}


class Handler(BaseHTTPRequestHandler):
    def reply(self, body, kind="application/json"):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.end_headers()
        self.wfile.write(body.encode())

    def do_GET(self):
        ref, _, choice = self.path[len("/auth/"):].partition("/")
        if choice in CHOICES:
            statuses[ref] = CHOICES[choice]
        links = " ".join(f'<a href="/auth/{ref}/{c}">{c}</a>' for c in CHOICES)
        self.reply(f"<p>{ref}: {statuses.get(ref, 'pending')}</p>{links}", "text/html")

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        if self.path == "/events":
            print("event:", body, flush=True)
            return self.reply("{}")
        status = statuses.get(body.get("flwRef"), "pending")
        self.reply(json.dumps({"status": status, "message": "payment " + status}))

    def log_message(self, *args):
        pass


ThreadingHTTPServer(("localhost", int(sys.argv[1]) if sys.argv[1:] else 8080), Handler).serve_forever()
